package com.lorbedor.app.common;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options; GlideRequests keeps its options in this type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
