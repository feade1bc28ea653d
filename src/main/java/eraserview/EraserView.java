/*
 * Keeps an editable ARGB_8888 copy of the given image and a matrix that fits it centred in the
 * view. onDraw paints the copy through that matrix; onTouchEvent maps finger points back through
 * the inverse and strokes white onto the copy itself. setBitmap and onSizeChanged both rebuild the
 * matrices and stroke width, since either can come first.
 */
package eraserview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows an image fitted into the view and lets a finger erase parts of it (painted white), for
 * example text that should not be recognized. getOutput() is the image with the erased parts.
 */
public class EraserView extends View {
    /**
     * Eraser width as seen on screen, in dp; updateMatrix converts it to image pixels.
     */
    private static final float STROKE_DP = 24f;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix viewMatrix = new Matrix();
    /**
     * Maps view coordinates to image pixels; updateMatrix keeps it the inverse of viewMatrix.
     */
    private final Matrix inverse = new Matrix();
    private final Path path = new Path();

    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private float lastX;
    private float lastY;

    public EraserView(Context context) {
        super(context);
        eraserPaint.setColor(Color.WHITE);
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);
        setLayoutParams(new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setBitmap(Bitmap source) {
        // copy with isMutable true gives a separate bitmap that the Canvas may draw into, so
        // strokes never touch source.
        bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        bitmapCanvas = new Canvas(bitmap);
        updateMatrix();
        invalidate();
    }

    /**
     * The shown image with everything erased so far, or null before setBitmap.
     */
    public Bitmap getOutput() {
        return bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void updateMatrix() {
        viewMatrix.reset();
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            // CENTER keeps the aspect ratio and centres the image; a 2000×1000 image in a
            // 1000×1000 view is scaled by 0.5 and moved down 250 px.
            viewMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        // Before there is an image or a measured size, viewMatrix stays identity, and so does
        // inverse.
        viewMatrix.invert(inverse);
        // the stroke keeps its on-screen width whatever the image's scale
        float[] scale = new float[9];
        inverse.getValues(scale);
        float density = getResources().getDisplayMetrics().density;
        // The inverse's x scale turns screen pixels into image pixels: at density 2 and view scale
        // 0.5 the stroke is 24×2×2 = 96 image px, shown as 48 screen px. The 0.01 floor keeps the
        // width above zero.
        eraserPaint.setStrokeWidth(STROKE_DP * density * Math.max(scale[Matrix.MSCALE_X], 0.01f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, viewMatrix, bitmapPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // Touch coordinates are in view pixels; mapping them through inverse puts the stroke under
        // the finger on the image.
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(point[0], point[1]);
                lastX = point[0];
                lastY = point[1];
                // A tap with no movement still erases a round dot, because the paint has a round
                // cap.
                bitmapCanvas.drawPoint(point[0], point[1], eraserPaint);
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move adds a quadratic curve to the midpoint of the last and new points,
                // with the last point as control: last (10,10) and new (20,30) give a curve to
                // (15,20). The whole path is redrawn every time.
                path.quadTo(lastX, lastY, (point[0] + lastX) / 2, (point[1] + lastY) / 2);
                lastX = point[0];
                lastY = point[1];
                bitmapCanvas.drawPath(path, eraserPaint);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(point[0], point[1]);
                bitmapCanvas.drawPath(path, eraserPaint);
                path.reset();
                // Reports the finished stroke as a click, which accessibility services expect from
                // views that handle touches.
                performClick();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
