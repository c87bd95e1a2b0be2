/*
 * Our own Sprite, standing in for MicroEmulator's: it must come before the
 * microemulator jar on the class path. The host's pixel-level collidesWith
 * looks for frame f of a one-row strip at row f, below the image, and throws
 * ("Specified area exceeds bounds of image") inside My.Collision2, which stops
 * play. This one holds only the members the game calls, written from the
 * MIDP 2.0 meaning of each, on MicroEmulator's Layer. The reference pixel is
 * the frame's top left pixel, as the game defines no other.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends Layer {

    public static final int TRANS_MIRROR = 2;

    private final Image image;
    private final int frameWidth;
    private final int frameHeight;
    private final int columns;
    private int[] sequence;
    private int sequenceIndex;
    private int transform;

    public Sprite(Image image, int frameWidth, int frameHeight) {
        super(0, 0, frameWidth, frameHeight, true);
        // A frame width or height of zero throws ArithmeticException here, unlike MIDP 2.0, which
        // throws IllegalArgumentException.
        if (image.getWidth() % frameWidth != 0 || image.getHeight() % frameHeight != 0) {
            throw new IllegalArgumentException("image is not a whole number of frames");
        }
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        columns = image.getWidth() / frameWidth;
        sequence = new int[columns * (image.getHeight() / frameHeight)];
        for (int i = 0; i < sequence.length; i++) {
            sequence[i] = i;
        }
    }

    public void setFrameSequence(int[] sequence) {
        // A null sequence throws here, unlike MIDP 2.0, which falls back to the default sequence.
        // Entries are not checked against the frame count.
        this.sequence = sequence.clone();
        sequenceIndex = 0;
    }

    public void nextFrame() {
        sequenceIndex = (sequenceIndex + 1) % sequence.length;
    }

    public void setFrame(int sequenceIndex) {
        if (sequenceIndex < 0 || sequenceIndex >= sequence.length) {
            throw new IndexOutOfBoundsException("no frame " + sequenceIndex + " in the sequence");
        }
        this.sequenceIndex = sequenceIndex;
    }

    /** Turns or mirrors the frame; the reference pixel stays where it is on the screen. */
    public void setTransform(int transform) {
        int[] reference = place(0, 0);
        int referenceX = getX() + reference[0];
        int referenceY = getY() + reference[1];
        this.transform = transform;
        boolean turned = (transform & 4) != 0;
        setSize(turned ? frameHeight : frameWidth, turned ? frameWidth : frameHeight);
        setRefPixelPosition(referenceX, referenceY);
    }

    public void setRefPixelPosition(int x, int y) {
        int[] reference = place(0, 0);
        setPosition(x - reference[0], y - reference[1]);
    }

    public final void paint(Graphics g) {
        if (isVisible()) {
            int frame = sequence[sequenceIndex];
            g.drawRegion(image, frame % columns * frameWidth, frame / columns * frameHeight, frameWidth,
                    frameHeight, transform, getX(), getY(), Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Visible sprites collide where their bounds meet; at pixel level only where
     * an opaque pixel of each, as drawn, lies on the same place of the screen.
     */
    public final boolean collidesWith(Sprite other, boolean pixelLevel) {
        if (!isVisible() || !other.isVisible()) {
            return false;
        }
        int left = Math.max(getX(), other.getX());
        int top = Math.max(getY(), other.getY());
        int right = Math.min(getX() + getWidth(), other.getX() + other.getWidth());
        int bottom = Math.min(getY() + getHeight(), other.getY() + other.getHeight());
        if (left >= right || top >= bottom) {
            return false;
        }
        if (!pixelLevel) {
            return true;
        }
        boolean[] mine = opaquePixels();
        boolean[] others = other.opaquePixels();
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                if (mine[(y - getY()) * getWidth() + x - getX()]
                        && others[(y - other.getY()) * other.getWidth() + x - other.getX()]) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The current frame's opaque pixels as drawn, row by row over the sprite's width. */
    private boolean[] opaquePixels() {
        int frame = sequence[sequenceIndex];
        int[] argb = new int[frameWidth * frameHeight];
        image.getRGB(argb, 0, frameWidth, frame % columns * frameWidth, frame / columns * frameHeight,
                frameWidth, frameHeight);
        boolean[] opaque = new boolean[argb.length];
        for (int y = 0; y < frameHeight; y++) {
            for (int x = 0; x < frameWidth; x++) {
                int[] drawn = place(x, y);
                opaque[drawn[1] * getWidth() + drawn[0]] = (argb[y * frameWidth + x] >>> 24) != 0;
            }
        }
        return opaque;
    }

    /** Where pixel (x, y) of the frame is drawn, from the sprite's top left corner. */
    private int[] place(int x, int y) {
        if ((transform & 2) != 0) {
            x = frameWidth - 1 - x;
        }
        if ((transform & 1) != 0) {
            y = frameHeight - 1 - y;
        }
        return (transform & 4) != 0 ? new int[] { y, x } : new int[] { x, y };
    }
}
