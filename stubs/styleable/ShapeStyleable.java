// Stand-in for the ShapeView library (com.hjq.shape, not served): the attribute-index getters
// of a shape layout.
package styleable;

/**
 * Declares one int getter per shape attribute, and nothing else. The interface holds no attribute
 * index itself, so each value comes from the class that implements it.
 */
public interface ShapeStyleable {
    int getRadiusStyleable();
    int getTypeStyleable();
    int getSolidColorStyleable();
    int getRadiusInTopLeftStyleable();
    int getRadiusInTopRightStyleable();
    int getRadiusInBottomRightStyleable();
    int getRadiusInBottomLeftStyleable();
    int getRadiusInTopStartStyleable();
    int getRadiusInTopEndStyleable();
    int getRadiusInBottomStartStyleable();
    int getRadiusInBottomEndStyleable();
    int getSolidPressedColorStyleable();
    int getSolidFocusedColorStyleable();
    int getSolidDisabledColorStyleable();
    int getSolidSelectedColorStyleable();
    int getWidthStyleable();
    int getHeightStyleable();
    int getStrokeColorStyleable();
    int getStrokeSizeStyleable();
    int getStrokePressedColorStyleable();
    int getStrokeFocusedColorStyleable();
    int getStrokeSelectedColorStyleable();
    int getStrokeDisabledColorStyleable();
    int getStrokeGradientStartColorStyleable();
    int getStrokeGradientCenterColorStyleable();
    int getStrokeGradientEndColorStyleable();
    int getStrokeGradientOrientationStyleable();
    int getStrokeDashGapStyleable();
    int getStrokeDashSizeStyleable();
    int getRingInnerRadiusRatioStyleable();
    int getRingInnerRadiusSizeStyleable();
    int getRingThicknessRatioStyleable();
    int getRingThicknessSizeStyleable();
    int getShadowColorStyleable();
    int getShadowOffsetXStyleable();
    int getShadowOffsetYStyleable();
    int getShadowSizeStyleable();
    int getLineGravityStyleable();
    int getSolidGradientTypeStyleable();
    int getSolidGradientStartColorStyleable();
    int getSolidGradientCenterColorStyleable();
    int getSolidGradientEndColorStyleable();
    int getSolidGradientOrientationStyleable();
    int getSolidGradientRadiusStyleable();
    int getSolidGradientCenterXStyleable();
    int getSolidGradientCenterYStyleable();
}
