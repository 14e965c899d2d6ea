package z1

import android.opengl.Matrix

/**
 * GL matrix helper of the renderers: a 4x4 identity matrix and a flip of one.
 */
object b_2 {
    /** A new 4x4 identity matrix (column-major, as android.opengl.Matrix uses). */
    @JvmStatic
    fun getOriginalMatrix(): FloatArray = FloatArray(16).also { Matrix.setIdentityM(it, 0) }

    /** Flips [matrix] in place: mirrors X when [x], Y when [y]. */
    @JvmStatic
    fun flip(matrix: FloatArray, x: Boolean, y: Boolean): FloatArray {
        if (x || y) Matrix.scaleM(matrix, 0, if (x) -1f else 1f, if (y) -1f else 1f, 1f)
        return matrix
    }
}
