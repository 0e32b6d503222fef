/*
 * A composite button actor: a background image sized to its texture, with an icon image and a
 * wrapped font label optionally stacked on top. The group takes the background's size and a
 * centered origin, so scale actions work around its middle. The constructor decides which children
 * exist (icon only, icon plus label, or label only). As a result, icon or label can be null, and
 * the helpers that use them throw NullPointerException on a button without that part. Many setters
 * are aliases that forward to a few core methods.
 */
package game.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class ButtonWidget extends Group {
    /**
     * background is always created. icon is null when the label-only constructor is used, and
     * label is null when the icon-only constructor is used.
     */
    public Image background,icon;
    public Label label;

    /**
     * Places the icon flush with the background's left edge and centers it vertically, e.g. a
     * background height of 100 and an icon height of 40 give y = background.y + 30.
     */
    public void alignIcon(){
        icon.setPosition(background.getX(), background.getY() + background.getHeight() / 2 - icon.getHeight() / 2);
    }

    /**
     * Centers the label's box on the background and its text within that box, based on the label's
     * current size, so call it after resizing the label.
     */
    public void alignLabel(){
        label.setAlignment(Align.center);
        label.setPosition(background.getX() + background.getWidth() / 2 - label.getWidth() / 2, background.getY() + background.getHeight() / 2 - label.getHeight() / 2);
    }

    /**
     * Resizes the icon to the region's pixel size so the new region keeps its own dimensions. The
     * position is left unchanged, so call alignIcon afterwards if needed.
     */
    public void setIconRegion(TextureRegion region){
        icon.setDrawable(new TextureRegionDrawable(region));
        icon.setSize(region.getRegionWidth(), region.getRegionHeight());
    }

    public Label getLabel() {
        return label;
    }

    /**
     * Moves relative to the current position, so repeated calls add up.
     */
    public void moveIcon(float x, float y){
        icon.moveBy(x,y);
    }

    public void moveLabel(float x, float y){
        label.moveBy(x,y);
    }

    public void setLabelScale(float scale){
        label.setFontScale(scale);
    }

    public void setLabelSize(float scaleX, float scaleY){
        label.setFontScale(scaleX, scaleY);
    }

    /**
     * The one-line methods from here to setIcon are aliases that forward to moveIcon, moveLabel,
     * setIconRegion or the font-scale setters.
     */
    public void setTextScale(float scale){ setLabelScale(scale); }

    public void setFontScale(float scaleX, float scaleY){ setLabelSize(scaleX, scaleY); }

    public void setLabelScale(float scaleX, float scaleY){ setLabelSize(scaleX, scaleY); }

    public void setLabelOffset(float x, float y){ moveLabel(x, y); }

    public void offsetLabel(float x, float y){ moveLabel(x, y); }

    public void offsetIcon(float x, float y){ moveIcon(x, y); }

    public void setIcon(TextureRegion region){ setIconRegion(region); }

    public void setLabelText(String text){
        label.setText(text);
    }

    public void setIconVisible(boolean visible){
        icon.setVisible(visible);
    }

    /**
     * Icon-only layout: setPosition with Align.center puts the icon's center on the background's
     * center.
     */
    public ButtonWidget(TextureRegion backgroundRegion, TextureRegion iconRegion) {
        background = new Image(backgroundRegion);
        icon = new Image(iconRegion);
        icon.setPosition(background.getX() + background.getWidth() / 2, background.getY() + background.getHeight() / 2, Align.center);
        setSize(background.getWidth(), background.getHeight());
        setOrigin(Align.center);
        addActor(background);
        addActor(icon);
    }

    /**
     * The icon sits at the right edge, inset by 20 and centered vertically, e.g. a background
     * width of 300 and an icon width of 40 give x = 240. The label box is as large as the
     * background, so the centering formula puts it at the background's origin.
     */
    public ButtonWidget(TextureRegion backgroundRegion, TextureRegion iconRegion, BitmapFont font, String label) {
        background = new Image(backgroundRegion);
        icon = new Image(iconRegion);
        icon.setPosition(background.getX() + background.getWidth() - icon.getWidth() - 20, background.getY() + background.getHeight() / 2 - icon.getHeight() / 2);
        this.label = new Label(label, new Label.LabelStyle(font, null));
        this.label.setWrap(true);
        this.label.setSize(background.getWidth(), background.getHeight());
        this.label.setPosition(background.getX() + background.getWidth() / 2 - this.label.getWidth() / 2, background.getY() + background.getHeight() / 2 - this.label.getHeight() / 2);
        setSize(background.getWidth(), background.getHeight());
        setOrigin(Align.center);
        addActor(background);
        addActor(icon);
        addActor(this.label);
    }

    /**
     * Label-only layout. Center alignment keeps the wrapped text in the middle of the
     * background-sized label box.
     */
    public ButtonWidget(TextureRegion backgroundRegion, String label, BitmapFont font) {
        background = new Image(backgroundRegion);
        this.label = new Label(label, new Label.LabelStyle(font, null));
        setSize(background.getWidth(), background.getHeight());
        setOrigin(Align.center);
        addActor(background);
        addActor(this.label);
        this.label.setAlignment(Align.center);
        this.label.setWrap(true);
        this.label.setSize(background.getWidth(), background.getHeight());
        this.label.setPosition(background.getX() + background.getWidth() / 2 - this.label.getWidth() / 2, background.getY() + background.getHeight() / 2 - this.label.getHeight() / 2);
    }

    // Does nothing by default.
    public void onClick(){
    }

    /**
     * Only the label's actions are cleared here. The null check covers the icon-only constructor,
     * which never creates a label.
     */
    @Override
    public boolean remove() {
        if (label != null)
            label.clearActions();
        return super.remove();
    }

    /**
     * Tints the group, the background and the label, but leaves the icon's own color unchanged.
     */
    @Override
    public void setColor(Color color) {
        super.setColor(color);
        background.setColor(color);
        if (label != null)
            label.setColor(color);
    }

}
