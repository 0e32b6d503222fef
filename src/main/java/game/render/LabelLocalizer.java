/*
 * Keeps labels to re-translate when the language changes, shared through INSTANCE. Labels given to
 * registerText keep a stored key, while those given to addLabel are translated from what label.C()
 * returns at change time. onLanguageChanged passes each LanguageBundle.translate result to
 * label.M0.
 */
package game.render;

import e.d.a.a0.a;
import e.d.a.z.a.k.g_2;
import game.locale.LanguageListener;
import game.ui.LanguageBundle;

import java.util.HashMap;
import java.util.Map;

public class LabelLocalizer implements LanguageListener {

    public static final LabelLocalizer INSTANCE = new LabelLocalizer();

    public Map<g_2, String> keyByLabel;
    public a<g_2> labels;

    public LabelLocalizer() {
        keyByLabel = new HashMap<g_2, String>();
        labels = new a<g_2>();
    }

    public static final LabelLocalizer getInstance() {
        return INSTANCE;
    }

    @Override
    public void onLanguageChanged(String lang) {
        for (Map.Entry<g_2, String> entry : keyByLabel.entrySet()) {
            g_2 label = entry.getKey();
            label.M0(LanguageBundle.translate(entry.getValue(), lang));
        }

        for (g_2 label : labels) {
            label.M0(LanguageBundle.translate(label.C(), lang));
        }
    }

    public void addLabel(g_2 label) {
        // Adding the same label twice makes it translate twice.
        labels.b(label);
    }

    public void registerText(String key, g_2 label) {
        // A label registered again keeps only its newest key.
        keyByLabel.put(label, key);

    }
}
