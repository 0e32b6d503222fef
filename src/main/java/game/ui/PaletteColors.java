/*
 * Holds a fixed palette of twenty RGB colors, filled by a static initializer that writes each
 * channel on a 0 to 255 scale and then normalizes every entry in place.
 */
package game.ui;

public class PaletteColors {
    /**
     * The stock color palette, as an array of three-element float arrays that store RGB data float form, from 0f to 1f.
     */

    public static float[][] palette = new float[20][3];

    static {

        palette[0] = new float[]{90f, 207f, 229f};
        palette[1] = new float[]{255f, 234f, 73f};
        palette[2] = new float[]{137f, 252f, 122f};
        palette[3] = new float[]{250f, 83f, 152f};
        palette[4] = new float[]{255f, 150f, 139f};
        palette[5] = new float[]{204f, 108f, 253f};
        palette[6] = new float[]{255f, 127f, 4f};
        palette[7] = new float[]{218f, 218f, 216f};

        palette[8] = new float[]{249f,81f,92f};
        palette[9] = new float[]{205f,147f,255f};
        palette[10] = new float[]{160f, 188f, 255f};
        palette[11] = new float[]{255f, 150f, 139f};

        palette[12] = new float[]{90f, 150f, 209f};
        palette[13] = new float[]{255f, 231f, 45f};
        palette[14] = new float[]{50f, 180f, 65f};
        palette[15] = new float[]{102f, 88f, 255f};
        palette[16] = new float[]{240f, 157f, 88f};
        palette[17] = new float[]{82f, 234f, 159f};
        palette[18] = new float[]{217f, 180f, 132f};
        palette[19] = new float[]{169f, 35f, 255f};

        // Dividing by 255 maps each channel into the range 0 to 1, e.g. 90 becomes about 0.353 and
        // 255 becomes 1. Readers then use palette[i][0], [1] and [2] as red, green and blue. The
        // rows are mutable arrays shared by every caller, so writing into one changes that color
        // everywhere.
        for (int i = 0; i < palette.length; i++) {
            for (int j = 0; j < palette[i].length; j++) {
                palette[i][j] = palette[i][j] / 255f;
            }
        }

    }

}
