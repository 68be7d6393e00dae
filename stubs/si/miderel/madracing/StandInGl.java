/*
 * Stand-in for the phone's OpenGL ES renderer, for the start and the tests: it hands out
 * texture names and counts the squares drawn, and draws nothing.
 */
package si.miderel.madracing;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class StandInGl implements InvocationHandler {
	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, this);
	public int drawn;
	private int textureNames;

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		if (method.getName().equals("glGenTextures")) {
			int[] names = (int[]) args[1];
			for (int i = 0; i < (Integer) args[0]; i++) {
				names[(Integer) args[2] + i] = ++textureNames;
			}
		} else if (method.getName().equals("glDrawArrays")) {
			drawn++;
		}
		// Int-returning calls all give 0, unlike real GL.
		return method.getReturnType() == int.class ? 0 : null;
	}
}
