/*
 * Holds no saved fields: create returns an empty instance and fixup changes nothing.
 */
package app.data.model;

import app.data.persist.Persistable;

public class Stats implements Persistable<Stats> {

    public static Stats create() {
        return new Stats();
    }

    @Override
    public void fixup() {

    }
}
