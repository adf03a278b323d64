/*
 * Concrete builder that binds BaseRequestBuilder's self type to itself and adds nothing.
 */
package app.image;

public final class ImageRequestBuilder<TranscodeType>
        extends BaseRequestBuilder<ImageRequestBuilder<TranscodeType>, TranscodeType> {
}
