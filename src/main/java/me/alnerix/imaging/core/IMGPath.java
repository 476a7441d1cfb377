/*
 * Holds one annotation stroke or shape drawn over an image and renders it according to its mode.
 * Doodle and mosaic are drawn straight from the stored Path, while rectangle, oval and arrow
 * shapes are built from a start and an end point. Each onDraw method returns at once unless the
 * mode matches, so a caller can invoke all of them for every path. The shape methods share state:
 * the first draw converts the touch points into coordinates relative to the target frame and
 * caches them as two corner points. Every later draw rescales those cached corners by the current
 * scale over the scale recorded at creation. Arrow heads come from drawArrow, which turns the
 * line's direction with rotateVec.
 */
package me.alnerix.imaging.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;

public class IMGPath {

    /**
     * Stroke width for doodles, and the base width that rectangle, oval and arrow outlines
     * multiply by the current scale.
     */
    public static final float BASE_DOODLE_WIDTH = 10.00f;

    protected Path path;

    /**
     * Mode defaults to doodle and colour to red, but every constructor assigns both.
     */
    private IMGMode mode = IMGMode.DOODLE;
    private int color = Color.RED;
    public static final float BASE_MOSAIC_WIDTH = 36.00f;
    /**
     * Defaults to the mosaic width; only onDrawMosaic reads it, while doodles use
     * BASE_DOODLE_WIDTH instead.
     */
    private float width = BASE_MOSAIC_WIDTH;

    /**
     * Only endPointf gets an initializer here; every constructor assigns both points, and the
     * convenience constructors pass (-1,-1).
     */
    public PointF startPointf,endPointf= new PointF(-1,-1);

    /**
     * Cached corners, null until the first rectangle, oval or arrow draw fills them with
     * frame-relative coordinates at startScale; for arrows they hold the unsorted start and end so
     * the direction is kept.
     */
    public PointF leftTopPointf,rightBottomPointf;

    /**
     * When startScale equals minScale the first draw ignores the subx/suby offsets; the
     * six-argument constructor leaves both at 0, so that case counts as equal.
     */
    public float startScale,minScale;
    public RectF startFrame;
    public IMGPath(Path path, IMGMode mode, int color, float width, PointF startPointf, PointF endPointf) {
        this.path = path;
        this.mode = mode;
        this.color = color;
        this.width = width;
        this.startPointf = startPointf;
        this.endPointf = endPointf;

        // Mosaic paths get the even-odd fill rule; other modes keep the Path's existing rule.
        if (this.mode == IMGMode.MOSAIC) {
            this.path.setFillType(Path.FillType.EVEN_ODD);
        }
    }

    public IMGPath(Path path, IMGMode mode, int color, float width, PointF startPointf, PointF endPointf,float scale,RectF startframe,float minScale) {
        this.path = path;
        this.mode = mode;
        this.color = color;
        this.width = width;
        this.startPointf = startPointf;
        this.endPointf = endPointf;

        if (this.mode == IMGMode.MOSAIC) {
            this.path.setFillType(Path.FillType.EVEN_ODD);
        }
        this.startScale = scale;
        this.startFrame = startframe;
        this.minScale = minScale;
    }

    /**
     * The convenience constructors chain down to a red doodle with the mosaic width and both
     * points at (-1,-1).
     */
    public IMGPath() {
        this(new Path());
    }

    public IMGPath(Path path) {
        this(path, IMGMode.DOODLE);
    }

    public IMGPath(Path path, IMGMode mode) {
        this(path, mode, Color.RED);
    }

    public IMGPath(Path path, IMGMode mode, int color) {
        this(path, mode, color, BASE_MOSAIC_WIDTH,new PointF(-1,-1),new PointF(-1,-1));
    }

    public void onDrawDoodle(Canvas canvas, Paint paint) {
        if (mode != IMGMode.DOODLE) {
            return;
        }

        paint.setColor(color);
        // The fixed doodle width is used regardless of the width field and is not multiplied by
        // any scale.
        paint.setStrokeWidth(BASE_DOODLE_WIDTH);
        canvas.drawPath(path, paint);
    }
    /**
     * Draws the rectangle outline with its stroke scaled with the view; any exception while
     * drawing is printed and the shape is skipped for that call.
     */
    public void onDrawRect(Canvas canvas, Paint paint,RectF TargetFrame,float scale,float subx,float suby) {
        if (mode != IMGMode.RECT) {
            return;
        }

        paint.setColor(color);
        paint.setStrokeWidth(BASE_DOODLE_WIDTH*scale);
        try {
        // First draw: moves the canvas origin to the frame's top-left, converts both touch points
        // to frame-relative coordinates, sorts them into top-left and bottom-right, caches them
        // and draws. The translation stays on the canvas. Example: start (300,200), end (100,400)
        // and a frame at (50,20) give corners (50,180) and (250,380).
        if(leftTopPointf==null){
            if(startScale==minScale){
                canvas.translate(TargetFrame.left,TargetFrame.top);

                float startX = startPointf.x -TargetFrame.left;
                float startY = startPointf.y -TargetFrame.top;
                float endX = endPointf.x -TargetFrame.left;
                float endY = endPointf.y - TargetFrame.top;
                float left = Math.min(startX,endX);
                float right = Math.max(startX,endX);
                float top = Math.min(startY,endY);
                float bottom = Math.max(startY,endY);
                this.leftTopPointf = new PointF(left,top);
                this.rightBottomPointf = new PointF(right,bottom);
                canvas.drawRect(new RectF(left,top,right,bottom), paint);
            }else{
                // When the shape was made at a scale other than the minimum, subx and suby shift
                // both points before they are cached.
                canvas.translate(TargetFrame.left,TargetFrame.top);

                float startX = startPointf.x -TargetFrame.left+subx;
                float startY = startPointf.y -TargetFrame.top+suby;
                float endX = endPointf.x -TargetFrame.left+subx;
                float endY = endPointf.y - TargetFrame.top+suby;
                float left = Math.min(startX,endX);
                float right = Math.max(startX,endX);
                float top = Math.min(startY,endY);
                float bottom = Math.max(startY,endY);
                this.leftTopPointf = new PointF(left,top);
                this.rightBottomPointf = new PointF(right,bottom);
                canvas.drawRect(new RectF(left,top,right,bottom), paint);
            }
        }else{
            // Later draws scale the cached corners by scale/startScale and add the frame offset
            // instead of translating. Example: corner (50,180), startScale 1, scale 2 and a frame
            // at (10,10) give (110,370).
            float left = leftTopPointf.x/this.startScale*scale+TargetFrame.left;
            float top = leftTopPointf.y/this.startScale*scale+TargetFrame.top;
            float right = rightBottomPointf.x/this.startScale*scale+TargetFrame.left;
            float bottom = rightBottomPointf.y/this.startScale*scale+TargetFrame.top;
            canvas.drawRect(new RectF(left,top,right,bottom), paint);
        }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Same flow as onDrawRect, drawing an oval inscribed in the cached rectangle.
     */
    public void onDrawOval(Canvas canvas, Paint paint,RectF TargetFrame,float scale,float subx,float suby) {
        if (mode != IMGMode.OVAL) {
            return;
        }

        paint.setColor(color);
        paint.setStrokeWidth(BASE_DOODLE_WIDTH*scale);

        try {
            if(leftTopPointf==null){
                if(startScale==minScale){
                    canvas.translate(TargetFrame.left,TargetFrame.top);

                    float startX = startPointf.x -TargetFrame.left;
                    float startY = startPointf.y -TargetFrame.top;
                    float endX = endPointf.x -TargetFrame.left;
                    float endY = endPointf.y - TargetFrame.top;
                    float left = Math.min(startX,endX);
                    float right = Math.max(startX,endX);
                    float top = Math.min(startY,endY);
                    float bottom = Math.max(startY,endY);
                    this.leftTopPointf = new PointF(left,top);
                    this.rightBottomPointf = new PointF(right,bottom);
                    canvas.drawOval(new RectF(left,top,right,bottom), paint);
                }else{
                    canvas.translate(TargetFrame.left,TargetFrame.top);

                    float startX = startPointf.x -TargetFrame.left+subx;
                    float startY = startPointf.y -TargetFrame.top+suby;
                    float endX = endPointf.x -TargetFrame.left+subx;
                    float endY = endPointf.y - TargetFrame.top+suby;
                    float left = Math.min(startX,endX);
                    float right = Math.max(startX,endX);
                    float top = Math.min(startY,endY);
                    float bottom = Math.max(startY,endY);
                    this.leftTopPointf = new PointF(left,top);
                    this.rightBottomPointf = new PointF(right,bottom);
                    canvas.drawOval(new RectF(left,top,right,bottom), paint);
                }
            }else{
                float left = leftTopPointf.x/this.startScale*scale+TargetFrame.left;
                float top = leftTopPointf.y/this.startScale*scale+TargetFrame.top;
                float right = rightBottomPointf.x/this.startScale*scale+TargetFrame.left;
                float bottom = rightBottomPointf.y/this.startScale*scale+TargetFrame.top;
                canvas.drawOval(new RectF(left,top,right,bottom), paint);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Same flow as onDrawRect, but the points are cached in drag order rather than sorted, so the
     * head stays at the end point.
     */
    public void onDrawArrow(Canvas canvas, Paint paint,RectF TargetFrame,float scale,float subx,float suby) {
        if (mode != IMGMode.ARROW) {
            return;
        }
        paint.setColor(color);
        paint.setStrokeWidth(BASE_DOODLE_WIDTH*scale);

        try {
            if(leftTopPointf==null){
                 if(startScale==minScale){
                     canvas.translate(TargetFrame.left,TargetFrame.top);

                     float startX = startPointf.x -TargetFrame.left;
                     float startY = startPointf.y -TargetFrame.top;
                     float endX = endPointf.x -TargetFrame.left;
                     float endY = endPointf.y - TargetFrame.top;
                     this.leftTopPointf = new PointF(startX,startY);
                     this.rightBottomPointf = new PointF(endX,endY);
                     drawArrow(leftTopPointf.x,leftTopPointf.y,rightBottomPointf.x,rightBottomPointf.y,canvas, paint,scale);
                 }else{
                     canvas.translate(TargetFrame.left,TargetFrame.top);

                     float startX = startPointf.x -TargetFrame.left+subx;
                     float startY = startPointf.y -TargetFrame.top+suby;
                     float endX = endPointf.x -TargetFrame.left+subx;
                     float endY = endPointf.y - TargetFrame.top+suby;
                     this.leftTopPointf = new PointF(startX,startY);
                     this.rightBottomPointf = new PointF(endX,endY);
                     drawArrow(leftTopPointf.x,leftTopPointf.y,rightBottomPointf.x,rightBottomPointf.y,canvas, paint,scale);
                 }
            }else{
                drawArrow(leftTopPointf.x/this.startScale*scale+TargetFrame.left,leftTopPointf.y/this.startScale*scale+TargetFrame.top,
                        rightBottomPointf.x/this.startScale*scale+TargetFrame.left,rightBottomPointf.y/this.startScale*scale+TargetFrame.top,canvas, paint,scale);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /***
     * 画带箭头直线
     * @param sx 直线起始点X坐标
     * @param sy 直线起始点Y坐标
     * @param ex 直线终点X坐标
     * @param ey 直线终点Y坐标
     */
    public void drawArrow(float sx, float sy, float ex, float ey, Canvas canvas, Paint paint, float scale) {
        // The head size is picked by line length times scale: above 600 gives height 40 and
        // half-base 20, above 400 gives 30 and 15, above 200 gives 20 and 10, and anything shorter
        // gives 10 and 5.
        double dx = Math.abs(sx - ex);
        double dy = Math.abs(sy - ey);
        double length = Math.sqrt(dx * dx + dy * dy) * scale;

        double H; // 箭头高度
        double L; // 底边的一半
        // 箭头大小随缩放后的线长增大
        if(length>600){
            H = 40;
            L = 20;
        }else if(length>400){
            H = 30;
            L = 15;
        }else if(length>200){
            H = 20;
            L = 10;
        }else{
            H = 10;
            L = 5;
        }
        Log.d("三角形高度:", H + "    宽度" + 2.0 * L);

        int x3 = 0; // 第一端点X坐标
        int y3 = 0; // 第一端点Y坐标
        int x4 = 0; // 第二端点X坐标
        int y4 = 0; // 第二端点Y坐标
        // The two base corners come from turning the line direction by plus and minus atan(L/H),
        // setting its length to the head's side length, then stepping back from the end point.
        // Example: a line from (0,0) to (100,0) at scale 1 gets H=10 and L=5, a side of about
        // 11.18, and corners (90,-5) and (90,5).
        double awrad = Math.atan(L / H); // 箭头角度
        double arraow_len = Math.sqrt(L * L + H * H); // 箭头的长度
        double[] arrXY_1 = rotateVec(ex - sx, ey - sy, awrad, true, arraow_len);
        double[] arrXY_2 = rotateVec(ex - sx, ey - sy, -awrad, true, arraow_len);
        double x_3 = ex - arrXY_1[0]; // (x3,y3)是第一端点
        double y_3 = ey - arrXY_1[1];
        double x_4 = ex - arrXY_2[0]; // (x4,y4)是第二端点
        double y_4 = ey - arrXY_2[1];

        // Corners are truncated toward zero to whole pixels; a NaN corner, as from a zero-length
        // line, becomes 0.
        x3 = Double.valueOf(x_3).intValue();
        y3 = Double.valueOf(y_3).intValue();
        y4 = Double.valueOf(y_4).intValue();
        x4 = Double.valueOf(x_4).intValue();

        // 画线
        canvas.drawLine(sx, sy, ex, ey, paint);

        Path triangle = new Path();
        triangle.moveTo(ex, ey);
        triangle.lineTo(x3, y3);
        triangle.lineTo(x4, y4);
        triangle.close();

        // When both corners end up at (0,0), as for a zero-length line, only the line is drawn and
        // the head is skipped.
        if((x3==0&&y3==0)&&(x4==0&&y4==0)){
            return;
        }
        // The head is filled, then the paint is left in STROKE style for the outlines drawn after
        // it.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);// 画三角形
        canvas.drawPath(triangle, paint);
        paint.setStyle(Paint.Style.STROKE);
    }

    /***
     * 计算
     *
     * @param px 点P的x坐标
     * @param py 点P的y坐标
     * @param rotateAngle 旋转角度
     * @param isChLen 是否改变长度
     * @param newLen 新长度
     * @return 绕原点旋转后的坐标
     */
    public double[] rotateVec(float px, float py, double rotateAngle, boolean isChLen, double newLen) {
        // Rotates (px,py) about the origin by rotateAngle radians and, with isChLen, rescales the
        // result to newLen. Without isChLen the result stays {0,0}, and a zero vector gives NaN
        // from the division by its length.
        double mathstr[] = new double[2];
        // 矢量旋转函数，参数改变旋转后的长度
        double vx = px * Math.cos(rotateAngle) - py * Math.sin(rotateAngle);
        double vy = px * Math.sin(rotateAngle) + py * Math.cos(rotateAngle);
        if (isChLen) {
            double d = Math.sqrt(vx * vx + vy * vy);
            vx = vx / d * newLen;
            vy = vy / d * newLen;
            mathstr[0] = vx;
            mathstr[1] = vy;
        }
        return mathstr;
    }
    public void onDrawMosaic(Canvas canvas, Paint paint) {
        if (mode != IMGMode.MOSAIC) {
            return;
        }

        // Only the stroke width is set here; the colour and other paint settings come from the
        // caller.
        paint.setStrokeWidth(width);
        canvas.drawPath(path, paint);
    }

    /**
     * Only the Path is transformed; the cached corners and the start and end points are unchanged.
     */
    public void transform(Matrix matrix) {
        path.transform(matrix);
    }

    public int getColor() {
        return color;
    }

    public IMGMode getMode() {
        return mode;
    }

    public Path getPath() {
        return path;
    }

    public float getWidth() {
        return width;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setMode(IMGMode mode) {
        this.mode = mode;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
