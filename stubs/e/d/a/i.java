// Stand-in for libGDX's Input (com.badlogic.gdx.Input): holds the input processor; a text-input request waits for the backend.
package e.d.a;

public class i {
    public InputProcessor processor;
    /** The pending getTextInput request (null when none); the backend answers it with a(text) or b(). */
    public b textListener;
    public String textTitle, textHint;

    public void b(InputProcessor x) {
        processor = x;
    }

    /**
     * The text argument is dropped and no dialog opens here, whereas libGDX shows a dialog
     * prefilled with that text.
     */
    public void a(b listener, String title, String text, String hint) {
        textListener = listener;
        textTitle = title;
        textHint = hint;
    }

    public interface b {
        void a(String text);

        void b();
    }
}
