package pro.userx.server.model.request;

/**
 * A screenshot: fileName is the JPEG's name without ".jpg"; imageData is its Base64 text, filled
 * in only when uploading.
 */
public class ImageRequest extends BaseRequest {

    public String fileName;
    public String imageData;

    public ImageRequest(String fileName, long timestamp) {
        super(timestamp);
        this.fileName = fileName;
    }

    public int getSize() {
        return imageData == null ? 0 : imageData.length();
    }
}
