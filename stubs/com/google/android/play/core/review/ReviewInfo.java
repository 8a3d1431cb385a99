// Stand-in for Play Core's ReviewInfo (in-app review is not rebuilt): the token of a granted review
// request.
package com.google.android.play.core.review;

public final class ReviewInfo {
}
