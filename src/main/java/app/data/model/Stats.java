package app.data.model;

import app.data.persist.Persistable;

public class Stats implements Persistable<Stats> {

    public static Stats create() {
        Stats stats = new Stats();
        return stats;
    }

    @Override
    public void fixup() {

    }
}
