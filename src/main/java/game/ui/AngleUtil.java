/*
 * Returns a heading in degrees from A to B measured from straight down: below gives 0, right 90,
 * above 180, left -90.
 */
package game.ui;

import com.badlogic.gdx.math.Vector2;

public class AngleUtil {
    public static float angleBetween(Vector2 A, Vector2 B ) {
        float angle = 0.0f;
        Vector2 ba = new Vector2(B.x - A.x, B.y - A.y);
        // Coincident points give zero length and a NaN result.
        float length= (float)(Math.sqrt(Math.pow(ba.x,2) +  Math.pow(ba.y,2)));
        angle =  (float) Math.toDegrees(Math.acos(ba.y / length));
        if (ba.x < 0) {
            angle = (360.0f - angle);
        }
        angle = (-1.0f) * angle;
        angle = 180.0f + angle;

        return angle;
    }

}
