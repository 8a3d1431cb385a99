/*
 * Holds the state of the inventory menu: its buttons, two chapter panels and the flags that open
 * its sub-pages. show clears every sub-page flag and, on the first call with update true, builds
 * the buttons and panels, loads the completed-chapter image and fills the labels; mainPageVisible
 * then follows initialized. Labels are set from translate with text keys, several taking the
 * selected chapter number, and refreshLabels, refreshChapter, refreshNewGameLabel and
 * refreshPurchased bring them up to date. Most label and drawing methods dereference buttons,
 * panels or chapter that exist only after show(true) has run once.
 */
package game.ui.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.play.core.review.ReviewInfo;

import app.view.GameView;
import app.view.ui.menu.ChapterEntry;
import app.view.util.TextFrame;
import app.view.screen.widgets.TextBox;
import game.engine.core.screen.base.ScreenView;
import h.a.a.sprite.ImageProperties;
import h.a.a.sprite.Zone;
import app.view.story.StoryFlag;
import game.save.SaveManager;
import app.view.ui.InventoryMenuController;
import app.view.ui.Paints;
import game.ui.ScreenLayer;
import game.ui.chapter.Chapter;
import game.ui.chapter.ChapterPanel;
import game.ui.chapter.FrankChapterPanel;
import game.ui.chapter.FredChapterPanel;
import game.util.TouchHandler;

public class InventoryMenu extends ScreenLayer {

    public MenuEntry[] buttons;
    public TextBox promoText;
    public FlagsButton flagsButton;
    public PurchaseButton purchaseButton;
    public InfoButton infoButton;

    public NewGameButton newGameButton;
    public MoreGameButton moreGameButton;
    public VisitSicariosButton visitSicariosButton;
    public ChangeChapterButton changeChapterButton;
    public ExtraButton extraButton;
    public RateButton rateButton;
    /**
     * Sizes and content box below are set once in the constructor from design units and, being
     * final, keep those values for the menu's life.
     */
    public final int buttonWidth;
    public final int buttonHeight;
    public final int margin;
    public final int padding;

    public String profileLabel = null;
    /**
     * Set only at the end of the first show(true); later calls see it and do not rebuild the
     * buttons.
     */
    public boolean initialized = false;
    public Bitmap pendingBitmap = null;

    public ReviewInfo reviewInfo;
    public d.b.b.d.a.e.f_2 reviewManager;

    public Paint paint;
    public String infoText;

    public FlagsView chapterInfoView;
    public final Object lock;

    public Chapter chapter;
    public FrankChapterPanel chapter1Panel;
    public FredChapterPanel chapter2Panel;
    public Bitmap chapterBitmap;
    public Bitmap chapterCompletedImage;
    public TouchHandler inputHandler;
    public int listIndex;

    /** The main page (language, options, profile and promo buttons) shows while no sub-page does. */
    public boolean mainPageVisible = false;
    /** The spoiler hint under the chapter button may show. */
    public boolean showChapterHint = true;
    /** The language flags of the flags page, built on its first opening under lock. */
    public ChapterEntry[] chapterEntries;
    public Bitmap profileImage;
    public final int contentLeft;
    public final int contentTop;
    public final int contentWidth;
    public final int imageTop;
    public Bitmap promoImage;
    public Paint promoPaint;
    public int promoAlpha;
    public TextFrame promoTitle;

    /**
     * buttonHeight is converted with toScreenX like the widths, not toScreenY, so it scales with
     * the screen's horizontal ratio.
     */
    public InventoryMenu(GameView gameView) {
        super(gameView);
        lock = new Object();
        buttonWidth = (int) d.b.b.c.a.widthInPixels(600, gameView);
        buttonHeight =  gameView.toScreenX(460);
        margin = gameView.getScreenPositions().margin;
        padding = (int) d.b.b.c.a.heightInPixels(400, gameView);
        contentLeft = gameView.toScreenX(100);
        contentTop = gameView.toScreenY(100);
        contentWidth = gameView.toScreenX(800);
        imageTop = gameView.toScreenY(300);
    }

    /**
     * Passes true only to the panel whose chapter is selected. Each completed-chapter image is
     * placed with its right edge offset pixels right of the panel's left edge and its top offset
     * pixels above the panel.
     */
    public final void drawOverlay(Canvas canvas){

        chapter1Panel.draw(canvas, chapter == Chapter.chapter_frank  );
        chapter2Panel.draw(canvas, chapter == Chapter.chapter_fred  );

        if (gameView.isDone(StoryFlag.ch1_end_of_game)){
            canvas.drawBitmap(chapterCompletedImage, chapter1Panel.bounds.left - chapterCompletedImage.getWidth() + gameView.getScreenPositions().offset,
                    chapter1Panel.bounds.top - gameView.getScreenPositions().offset,
                    Paints.bitmapPaint());
        }

        if (gameView.isDone(StoryFlag.ch2_end_of_game)){
            canvas.drawBitmap(chapterCompletedImage, chapter2Panel.bounds.left -chapterCompletedImage.getWidth() + gameView.getScreenPositions().offset,
                    chapter2Panel.bounds.top - gameView.getScreenPositions().offset,
                    Paints.bitmapPaint());
        }

    }

    /**
     * The inventory view's menu chapter is read before this.chapter changes, so selectorIndex
     * resets to 0 only when a different chapter is chosen.
     */
    public final void setChapter(ChapterPanel chapterPanel) {
        Chapter selected = chapterPanel.chapter;
        InventoryMenuController iv = gameView.getInventoryView();
        if (iv.inventoryMenu.chapter != selected){
            iv.selectorIndex = 0;
        }

        this.chapter = selected;

        // finished chapters are shown greyed out
        changeChapterButton.textPaint.setColor(
                SaveManager.isChapterEnded(chapter.getChapter(), gameView) ?
                        Color.GRAY : Color.WHITE);
        // Both button labels take the chapter number as their format argument.
        changeChapterButton.text = d.b.b.c.a.translate("change_chapter", changeChapterButton.host.getResources(),
                new Object[]{chapter.getChapter()});
        newGameButton.text = d.b.b.c.a.translate("inv_menu_new_game", newGameButton.host.getResources(),
                new Object[]{chapter.getChapter()});
        // The label no longer asks to confirm, so a new game needs two taps again.
        newGameConfirmPending = false;

        // A pending state that the next handleBack clears before any other except chapterSelectVisible.
        gameMenuVisible = true;

    }

    /**
     * infoText is rebuilt from scratch on each call, so the extra line appears at most once; it is
     * added only when I1 on settings returns true, with x0's result after the translated
     * app_order_id label.
     */
    public final void updateInfoText() {

        infoText = "Sample Works"+
        "\n" + "hello@sampleworks.example" +
        "\n" + "Build" + " " + "255";

        if (d.b.b.c.a.I1(gameView.getActivity().settings)){
            String ticket = d.b.b.c.a.x0( gameView.getActivity().settings);
            String inTicket = "\n" +  d.b.b.c.a.translate("app_order_id", gameView) + ": " +
                    ticket;
            infoText += inTicket;
        }

    }

    /**
     * Written by SaveManager.loadProgress and copied into the progress flag by saveGame; it stays
     * empty until a load runs.
     */
    public String saveText = "";

    public String spoilerText;

    /**
     * Rate, promo, visit and more-game widgets may be null and are skipped; the other buttons,
     * both panels and chapter must already exist.
     */
    public void refreshLabels(ScreenView host){

        updateInfoText();
        spoilerText = d.b.b.c.a.translate("spoiler_alert", gameView);
        profileLabel = d.b.b.c.a.translate("my_profile", gameView);
        chapter1Panel.refreshLabels(host);
        chapter2Panel.refreshLabels(host);

        refreshNewGameLabel();

        // The purchase label uses the purchased field as last set by refreshPurchased.
        purchaseButton.text = d.b.b.c.a.translate(  purchased ? "inv_menu_purchased_yes": "inv_menu_purchased_no" ,
                                        purchaseButton.host.getResources(), new Object[0]);

        flagsButton.text = d.b.b.c.a.translate("inv_menu_flags", flagsButton.host.getResources(), new Object[0]);

        infoButton.text = d.b.b.c.a.translate("inv_menu_info", infoButton.host.getResources(), new Object[0]);

        changeChapterButton.text = d.b.b.c.a.translate("change_chapter", changeChapterButton.host.getResources(),
                new Object[]{ chapter.getChapter()});

        if (rateButton != null) {
            rateButton.text = d.b.b.c.a.translate("rate_this_game", rateButton.host.getResources(), new Object[0]);
        }

        if (promoText != null) {
            promoText.textBlock.setText(d.b.b.c.a.translate("inv_promo_sicarios", gameView));
        }

        if (visitSicariosButton != null) {
            visitSicariosButton.text = d.b.b.c.a.translate("inv_visit_sicarios", visitSicariosButton.host.getResources(), new Object[0]);
        }

        if (moreGameButton != null) {
            moreGameButton.text = d.b.b.c.a.translate("inv_more_game", moreGameButton.host.getResources(), new Object[0]);
        }

        extraButton.text = d.b.b.c.a.translate("inv_menu_restore", extraButton.host.getResources(), new Object[0]);

    }

    /**
     * Does nothing before newGameButton exists; afterwards it needs chapter to be set.
     */
    public final void refreshNewGameLabel(){

        if (newGameButton != null){
            newGameButton.text = d.b.b.c.a.translate("inv_menu_new_game", newGameButton.host.getResources(),
                    new Object[]{ chapter.getChapter() } ) ;
        }
    }

    /**
     * show clears all five flags; handleBack clears one per call in the order chapterSelect,
     * gameMenu, promo, profile, and clears newGameConfirmPending only when none of those is set.
     */
    public boolean chapterSelectVisible = false;
    public boolean profileVisible = false;
    public boolean gameMenuVisible = false;
    public boolean promoVisible = false;
    public boolean newGameConfirmPending = false;

    public void show(boolean update) {
        chapterSelectVisible = false;
        profileVisible = false;
        gameMenuVisible = false;
        promoVisible = false;
        newGameConfirmPending = false;

        // Before the first show(true), newGameButton is null, so this call leaves everything as it
        // was.
        refreshNewGameLabel();


        if ( (!initialized) && (update)) {


            flagsButton = new FlagsButton(gameView);

            purchaseButton = new PurchaseButton(gameView);

            infoButton = new InfoButton(gameView);

            moreGameButton = new MoreGameButton(gameView);
            newGameButton = new NewGameButton(gameView);
            changeChapterButton = new ChangeChapterButton(gameView);
            extraButton = new ExtraButton(gameView);

            // chapter must be set before refreshLabels, which reads its number for the chapter and
            // new-game labels.
            chapter = gameView.getGameProgress().getCurrentChapter();
            chapter1Panel = new FrankChapterPanel(gameView);
            chapter2Panel = new FredChapterPanel(gameView);

            chapterCompletedImage = gameView.getBattleImageMap().loadFrame(Zone.chapter_completed.getResourceKey(), false, new ImageProperties());
            refreshLabels(gameView);
            updateInfoText();
            initialized = true;
        }
        // The main page shows only once the widgets exist; show(false) on a fresh menu leaves it
        // hidden.
        mainPageVisible = initialized;
    }

    public boolean purchased = false;
    public void refreshPurchased() {

        // Once purchased is true the label switches here; a false result leaves the label as
        // refreshLabels last set it.
        purchased = d.b.b.c.a.I1(gameView.getActivity().settings) ;

        if (purchased) {
            if (purchaseButton != null) {

                purchaseButton.text = d.b.b.c.a.translate("inv_menu_purchased_yes", purchaseButton.host.getResources(), new Object[0]);
            }
        }

        updateInfoText();
    }


    /**
     * Closes the first open sub-page found; only when none is open does it cancel a pending new
     * game and restore the new-game label.
     */
    public void handleBack() {


        if (chapterSelectVisible){
            chapterSelectVisible = false;

        } else if (gameMenuVisible){
            gameMenuVisible = false;

        } else if (promoVisible) {
            promoVisible= false;
        } else if (profileVisible){
            profileVisible=false;
        } else {

            newGameConfirmPending = false;
            if (newGameButton != null) {
                refreshNewGameLabel();
            }
        }

    }

    /**
     * Shows the selected chapter on the game menu's buttons, as setChapter does, without opening
     * the game menu.
     */
    public void refreshChapter() {
        changeChapterButton.textPaint.setColor(
                SaveManager.isChapterEnded(chapter.getChapter(), gameView) ? Color.GRAY : Color.WHITE);
        changeChapterButton.text = d.b.b.c.a.translate("change_chapter", changeChapterButton.host.getResources(),
                new Object[]{chapter.getChapter()});
        refreshNewGameLabel();
    }

    /**
     * A tap that is not the confirming one drops a pending new game.
     */
    public void update() {
        newGameConfirmPending = false;
        refreshNewGameLabel();
    }

    /**
     * Brings the labels that follow the purchase state up to date for the next frame.
     */
    public void redraw() {
        refreshPurchased();
    }

    /**
     * On opening, the menu shows the chapter in play.
     */
    public void reset() {
        // changeChapterButton must exist, as refreshChapter dereferences it.
        chapter = gameView.getGameProgress().getCurrentChapter();
        refreshChapter();
    }

    public final void hideInventory(){
        // Hides the whole inventory view, not only this menu's pages.
        this.gameView.getInventoryView().setVisible(false);
    }

    public void showInventory() {
        this.gameView.getInventoryView().show();
    }
}
