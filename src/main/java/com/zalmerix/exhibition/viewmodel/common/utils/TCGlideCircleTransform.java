package com.zalmerix.exhibition.viewmodel.common.utils;

import com.zalmerix.exhibition.viewmodel.utils.GlideCircleTransform;

/**
 * The live screens' circle crop; the same as {@link GlideCircleTransform}.
 */
public class TCGlideCircleTransform extends GlideCircleTransform {
}
