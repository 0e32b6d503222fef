call_roll_out_7
- Duration - 
lowMin: 500.0
lowMax: 500.0
- Image Paths -
particle
