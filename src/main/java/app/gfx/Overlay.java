/*
 * Callbacks for an overlay being shown, drawn at a position, hidden and destroyed.
 */
package app.gfx;

public interface Overlay {
    void onShow();

    void drawOverlay(CanvasPainter canvas, int x, int y);

    void onHide();

    void onDestroy();
}
