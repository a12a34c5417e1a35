// AndEngine stand-in (not served here).
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
