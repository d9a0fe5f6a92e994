/*
 * Fills three unrelated roles from one stateless singleton. Through ShapeStyleable it supplies the
 * ShapeFrameLayout styleable indices, so generic shape-reading code can find each shape attribute
 * of that layout. As a Gson ObjectConstructor it yields a fresh LinkedTreeMap for every object
 * Gson creates. buildModule creates a Koin module and fills it from a declaration lambda.
 */
package shape.config

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.hjq.shape.R

import org.koin.core.module.Module
import styleable.ShapeStyleable

/**
 * Every getter returns an R.styleable.ShapeFrameLayout entry, so the indices are valid only for a
 * TypedArray obtained with the ShapeFrameLayout attribute array. Used on another view's array,
 * they would read the wrong attributes.
 */
object ShapeConfig : ObjectConstructor<Any>, ShapeStyleable {

    /**
     * A styleable index is a position within the attribute array, not an attribute resource id, so
     * it must be passed to TypedArray getters rather than used as a resource id.
     */
    override fun getRadiusStyleable(): Int = R.styleable.ShapeFrameLayout_shape_radius

    override fun getTypeStyleable(): Int = R.styleable.ShapeFrameLayout_shape_type

    override fun getSolidColorStyleable(): Int = R.styleable.ShapeFrameLayout_shape_solidColor

    /**
     * The four physical corners (top-left, top-right, bottom-right, bottom-left) each have their
     * own attribute, separate from the four relative corners below.
     */
    override fun getRadiusInTopLeftStyleable(): Int = R.styleable.ShapeFrameLayout_shape_radiusInTopLeft

    override fun getRadiusInTopRightStyleable(): Int = R.styleable.ShapeFrameLayout_shape_radiusInTopRight

    override fun getRadiusInBottomRightStyleable(): Int = R.styleable.ShapeFrameLayout_shape_radiusInBottomRight

    override fun getRadiusInBottomLeftStyleable(): Int = R.styleable.ShapeFrameLayout_shape_radiusInBottomLeft

    /**
     * The relative corners (top-start, top-end, bottom-start, bottom-end) are distinct attributes
     * from the physical ones, so a layout can set either set of corners independently.
     */
    override fun getRadiusInTopStartStyleable(): Int = R.styleable.ShapeFrameLayout_shape_radiusInTopStart

    override fun getRadiusInTopEndStyleable(): Int = R.styleable.ShapeFrameLayout_shape_radiusInTopEnd

    override fun getRadiusInBottomStartStyleable(): Int = R.styleable.ShapeFrameLayout_shape_radiusInBottomStart

    override fun getRadiusInBottomEndStyleable(): Int = R.styleable.ShapeFrameLayout_shape_radiusInBottomEnd

    /**
     * Pressed, focused, disabled and selected fill colors are separate attributes, so any one can
     * be set without the others.
     */
    override fun getSolidPressedColorStyleable(): Int = R.styleable.ShapeFrameLayout_shape_solidPressedColor

    override fun getSolidFocusedColorStyleable(): Int = R.styleable.ShapeFrameLayout_shape_solidFocusedColor

    override fun getSolidDisabledColorStyleable(): Int = R.styleable.ShapeFrameLayout_shape_solidDisabledColor

    override fun getSolidSelectedColorStyleable(): Int = R.styleable.ShapeFrameLayout_shape_solidSelectedColor

    override fun getWidthStyleable(): Int = R.styleable.ShapeFrameLayout_shape_width

    override fun getHeightStyleable(): Int = R.styleable.ShapeFrameLayout_shape_height

    /**
     * The stroke has a base color and size, plus its own pressed, focused, selected and disabled
     * colors mirroring the fill states.
     */
    override fun getStrokeColorStyleable(): Int = R.styleable.ShapeFrameLayout_shape_strokeColor

    override fun getStrokeSizeStyleable(): Int = R.styleable.ShapeFrameLayout_shape_strokeSize

    override fun getStrokePressedColorStyleable(): Int = R.styleable.ShapeFrameLayout_shape_strokePressedColor

    override fun getStrokeFocusedColorStyleable(): Int = R.styleable.ShapeFrameLayout_shape_strokeFocusedColor

    override fun getStrokeSelectedColorStyleable(): Int = R.styleable.ShapeFrameLayout_shape_strokeSelectedColor

    override fun getStrokeDisabledColorStyleable(): Int = R.styleable.ShapeFrameLayout_shape_strokeDisabledColor

    /**
     * The stroke gradient takes start, center and end colors plus an orientation; the solid
     * gradient below adds a type, radius and center X and Y.
     */
    override fun getStrokeGradientStartColorStyleable(): Int = R.styleable.ShapeFrameLayout_shape_strokeGradientStartColor

    override fun getStrokeGradientCenterColorStyleable(): Int = R.styleable.ShapeFrameLayout_shape_strokeGradientCenterColor

    override fun getStrokeGradientEndColorStyleable(): Int = R.styleable.ShapeFrameLayout_shape_strokeGradientEndColor

    override fun getStrokeGradientOrientationStyleable(): Int = R.styleable.ShapeFrameLayout_shape_strokeGradientOrientation

    /**
     * Dash gap and dash size are separate attributes, so a dashed stroke needs both set.
     */
    override fun getStrokeDashGapStyleable(): Int = R.styleable.ShapeFrameLayout_shape_strokeDashGap

    override fun getStrokeDashSizeStyleable(): Int = R.styleable.ShapeFrameLayout_shape_strokeDashSize

    /**
     * Ring dimensions come in pairs, a ratio and an absolute size, for both the inner radius and
     * the thickness.
     */
    override fun getRingInnerRadiusRatioStyleable(): Int = R.styleable.ShapeFrameLayout_shape_ringInnerRadiusRatio

    override fun getRingInnerRadiusSizeStyleable(): Int = R.styleable.ShapeFrameLayout_shape_ringInnerRadiusSize

    override fun getRingThicknessRatioStyleable(): Int = R.styleable.ShapeFrameLayout_shape_ringThicknessRatio

    override fun getRingThicknessSizeStyleable(): Int = R.styleable.ShapeFrameLayout_shape_ringThicknessSize

    /**
     * The shadow is described by a color, X and Y offsets and a size.
     */
    override fun getShadowColorStyleable(): Int = R.styleable.ShapeFrameLayout_shape_shadowColor

    override fun getShadowOffsetXStyleable(): Int = R.styleable.ShapeFrameLayout_shape_shadowOffsetX

    override fun getShadowOffsetYStyleable(): Int = R.styleable.ShapeFrameLayout_shape_shadowOffsetY

    override fun getShadowSizeStyleable(): Int = R.styleable.ShapeFrameLayout_shape_shadowSize

    override fun getLineGravityStyleable(): Int = R.styleable.ShapeFrameLayout_shape_lineGravity

    override fun getSolidGradientTypeStyleable(): Int = R.styleable.ShapeFrameLayout_shape_solidGradientType

    override fun getSolidGradientStartColorStyleable(): Int = R.styleable.ShapeFrameLayout_shape_solidGradientStartColor

    override fun getSolidGradientCenterColorStyleable(): Int = R.styleable.ShapeFrameLayout_shape_solidGradientCenterColor

    override fun getSolidGradientEndColorStyleable(): Int = R.styleable.ShapeFrameLayout_shape_solidGradientEndColor

    override fun getSolidGradientOrientationStyleable(): Int = R.styleable.ShapeFrameLayout_shape_solidGradientOrientation

    override fun getSolidGradientRadiusStyleable(): Int = R.styleable.ShapeFrameLayout_shape_solidGradientRadius

    override fun getSolidGradientCenterXStyleable(): Int = R.styleable.ShapeFrameLayout_shape_solidGradientCenterX

    override fun getSolidGradientCenterYStyleable(): Int = R.styleable.ShapeFrameLayout_shape_solidGradientCenterY

    /**
     * Each call returns a new empty LinkedTreeMap, so Gson never shares one map between
     * deserialized objects, and key insertion order is kept.
     */
    override fun construct(): Any = LinkedTreeMap<Any, Any>()

    @JvmStatic
    fun buildModule(moduleDeclaration: Module.() -> Unit): Module {
        // The module is created with both constructor flags false and only then filled by the
        // lambda.
        val module = Module(false, false)
        // Runs the declarations with the new module as receiver before returning it. If the lambda
        // throws, the exception propagates and no module is returned.
        module.moduleDeclaration()
        return module
    }

}
