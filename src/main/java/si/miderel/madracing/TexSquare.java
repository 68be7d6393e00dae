package si.miderel.madracing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * One textured unit square (0 to 1), drawn with OpenGL ES 1.0. TexRoad, TexCar, TexOtherCar
 * and TexDistance are this square.
 */
public class TexSquare {
	/**
	 * As a triangle strip, (0,0), (1,0), (0,1), (1,1) make two triangles that cover the unit
	 * square.
	 */
	private final FloatBuffer vertices = buffer(new float[] { 0, 0, 1, 0, 0, 1, 1, 1 });
	// the bitmap's first row is the top of the square
	private final FloatBuffer texture = buffer(new float[] { 0, 1, 1, 1, 0, 0, 1, 0 });
	private final int[] textures = new int[1];

	private static FloatBuffer buffer(float[] values) {
		// Direct and in native order so GL can read it outside the Java heap; 4 bytes per float.
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder())
				.asFloatBuffer();
		buffer.put(values).position(0);
		return buffer;
	}

	public void loadTexture(GL10 gl, int drawableId, Context context) {
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
		// Keeps the name on a reload, so a new drawable replaces this square's texture and takes
		// no second name.
		if (textures[0] == 0) {
			gl.glGenTextures(1, textures, 0);
		}
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		// Nearest when the texture is shrunk, linear when it is enlarged.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		// the road scrolls through the texture matrix, so the texture repeats
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
		// Upload comes before recycle; the bitmap can't be used after recycle.
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		bitmap.recycle();
	}

	/**
	 * Draws the square with its texture, which stays bound afterwards.
	 */
	public void draw(GL10 gl) {
		// Binds its own texture on each draw, because every square shares the one GL texture unit.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texture);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
}
