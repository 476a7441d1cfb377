/*
 * A single falling, spinning, tinted sprite drawn onto a Canvas. create picks a random start
 * point, speed and size, and init adds spin direction, sideways drift and tint. One of them must
 * run before draw. Each draw moves the flake by a fixed step, then rotates, scales and tints a
 * fresh copy of the chosen drawable and paints it. reset sends a flake back near the top with a
 * new x.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DisplayUtil;

/**
 * A snowflake that is quite simple to begin with.
 * 
 */

class SnowFlake {
	/**
	 * These constants build a start angle near HALF_PI. With a random value r below ANGLE_SEED,
	 * angle is r / 25 * 0.1 + HALF_PI - 0.05, so r = 12.5 gives exactly HALF_PI.
	 */
	private final float ANGE_RANGE = 0.1f;
	private final float HALF_ANGLE_RANGE = 0.05f;
	private final float HALF_PI = 1.57079632679489661923f;
	private final float ANGLE_SEED = 25.0f;
	private final float ANGLE_DIVISOR = 10000.0f;
	private final float INCREMENT_LOWER = 2;
	private final float INCREMENT_UPPER = 4;
	private final float FLAKE_SIZE_LOWER = 7;
	private final float FLAKE_SIZE_UPPER = 20;

	private Random random;
	private Paint paint;
	private Point position;
	private float angle;
	private float increment;
	private float flakeSize;
	private final int colors[] = { -40, -120, -180 };
	private Bitmap mBitmap;
	private Bitmap mBitmapDis;
	private Resources mResources; // 资源对象
	private int mIconType; // 雪花样式
	private int mColorType; // 拖尾颜色
	private int rotateWay; // 旋转方式
	private float rotate; // 旋转角度
	private int transXway; // 位移方向
	private int color; // 渐变颜色

	private int[] mDrawableIds = new int[] { R.drawable.ic_fireworks, R.drawable.ic_triangle, R.drawable.ic_leaf };
	/**
	 * Filled in init. draw reads row mIconType, entry mColorType as the offset for one color
	 * channel.
	 */
	private int[][] mColors = new int[3][3];
	public SnowFlake() {

	}

	void init(Random random, Point position, float angle, float increment,
              float flakeSize, Paint paint,int iconType) {
		this.random = random;
		this.position = position;
		this.angle = angle;
		this.increment = increment;
		this.flakeSize = flakeSize;
		this.paint = paint;
		this.mIconType = iconType;

		// 0 adds 2 degrees of spin per draw and 1 subtracts 2.
		rotateWay = random.getRandom(2); // [0,2)旋转方式，有两种可能
		// Flakes that start in the left half drift right by 8 px per move; those in the right half
		// drift left.
		if (position.x < DisplayUtil.getScreenWidthPixel() / 2) { // 判断是否在左半屏幕
			transXway = 0;
		} else {
			transXway = 2;
		}
		mColorType = random.getRandom(3); // [0,3)一共三种颜色
		color = colors[random.getRandom(3)]; // [0,3)一共三种渐变方式
		rotate = random.getRandom(0.0f, 360.0f); // 初始旋转角度，[0,360)

		mColors[0][0] = 200;
		mColors[0][1] = 50;
		mColors[0][2] = 0;

		mColors[1][0] = 245;
		mColors[1][1] = 95;
		mColors[1][2] = 0;

		mColors[2][0] = 255;
		mColors[2][1] = 180;
		mColors[2][2] = 30;
	}

	public void create(int screenWidth, int screenHeight, Paint paint,Resources resources,int iconType) {
		Random random = new Random();
		this.mResources=resources;
		// y starts between -500 and 200, so many flakes begin above the visible area and fall in.
		Point position = new Point(random.getRandom(screenWidth),
				(int) random.getRandom(-500.0f, 200.0f));
		float angle = random.getRandom(ANGLE_SEED) / ANGLE_SEED * ANGE_RANGE + HALF_PI - HALF_ANGLE_RANGE;
		float increment = random.getRandom(INCREMENT_LOWER, INCREMENT_UPPER);
		float flakeSize = random.getRandom(FLAKE_SIZE_LOWER, FLAKE_SIZE_UPPER);
		init(random, position, angle, increment, flakeSize, paint,iconType);
	}

	/**
	 * Each call shifts by fixed amounts: 40 px down and 8 px sideways according to transXway. For
	 * example, (100, 0) with transXway 0 becomes (108, 40).
	 */
	private void move(int screenWidth, int screenHeight) {
		double dx = 0;
		switch (transXway) { // 上面的x轴位移方向
		case 0:
			dx = position.x + 8;
			break;
		case 1:
			dx = position.x;
			break;
		case 2:
			dx = position.x - 8;
			break;
		}
		double dy = position.y + 40;
		// Drifts by at most 25 / 10000 = 0.0025 radians per call.
		this.angle += random.getRandom(-25.0f, 25.0f) / 10000.0f;

		position.set((int) dx, (int) dy);
	}
	
	/**
	 * Uses flakeSize as a margin. With flakeSize 10 and height 1920, y = 1929 is still inside and
	 * y = 1930 is not, and x must lie between -11 and width - 10.
	 */
	private boolean isInside(int screenWidth, int screenHeight) {
		int x = position.x;
		int y = position.y;
		if ((x >= -flakeSize - 1) && (x + flakeSize <= screenWidth)
				&& (y >= -flakeSize - 1) && (y - flakeSize < screenHeight)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Keeps spin, drift direction and tint; only the position and angle are renewed, with y
	 * between -1000 and 100.
	 */
	public void reset(int screenWidth) {
		position.x = random.getRandom(screenWidth);
		position.y = (int) random.getRandom(-1000.0f, 100.0f);
		angle = random.getRandom(ANGLE_SEED) / ANGLE_SEED * ANGE_RANGE + HALF_PI - HALF_ANGLE_RANGE;
	}

	public void draw(Canvas canvas) {
		move(canvas.getWidth(), canvas.getHeight());

		mBitmap = ((BitmapDrawable) mResources.getDrawable(mDrawableIds[mIconType])).getBitmap();
		// 设置雪花旋转角度
		Matrix matrix = new Matrix();
		if (rotateWay == 0){
			rotate += 2;
		}else if (rotateWay == 1){
			rotate -= 2;
		}
		
		// rotate grows without bound, and the modulo keeps the applied angle within one turn in
		// either direction.
		matrix.setRotate(rotate % 360);
		// 修改颜色属性
		float[] array = null;
		switch(mIconType) {
			case 0:	
				array = new float[]{ 
					1, 0, 0, 0, 255, /* Red channel */			
					0, 1, 0, 0, 100, /* Green channel */           
					0, 0, 1, 0, mColors[mIconType][mColorType], /* Blue channel */        
					0, 0, 0, 1, 0 /* Alpha channel */
				};
				break;
			case 1: 
				array = new float[]{ 
					1, 0, 0, 0, 255, /* Red channel */			
					0, 1, 0, 0, mColors[mIconType][mColorType], /* Green channel */           
					0, 0, 1, 0, 0, /* Blue channel */        
					0, 0, 0, 1, 0 /* Alpha channel */                         
				};
				break;
			case 2: 
				array = new float[]{ 
					1, 0, 0, 0, 0, /* Red channel */			
					0, 1, 0, 0, 190, /* Green channel */           
					0, 0, 1, 0, mColors[mIconType][mColorType], /* Blue channel */        
					0, 0, 0, 1, 0 /* Alpha channel */                         
				};
				break;
		}		
		final ColorMatrix cm = new ColorMatrix();
		cm.set(array);
		// Mutates the Paint given to init. Because the filter is set right before each drawBitmap,
		// flakes sharing one Paint still draw with their own tint.
		paint.setColorFilter(new ColorMatrixColorFilter(cm));
		// 根据雪花类型来设定雪花的不同尺寸
		if (mIconType == 0) {
			matrix.postScale(0.7f, 0.7f);
		} else if (mIconType == 1) {
			matrix.postScale(1.0f, 1.0f);
		} else if (mIconType == 2) {
			matrix.postScale(0.7f, 0.7f);
		}
		mBitmapDis = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
		
		canvas.drawBitmap(mBitmapDis, position.x, position.y, paint);
	}
	
	/**
	 * The isRecycled checks mean a second call does nothing.
	 */
	public void recycle() {
		// mBitmap belongs to the shared resource drawable and is only released here by reference.
		if (mBitmapDis != null && mBitmapDis != mBitmap && !mBitmapDis.isRecycled())
			mBitmapDis.recycle();
		mBitmap = null;
	}
}
