package app.postreview;


/**
 * Value type: equality and hash use only currentProgress and totalMedia, so equal objects always
 * hash alike.
 */
public final class UploadProgress implements UploadStatus {
    public final int currentProgress;
    public final int totalMedia;

    public UploadProgress(int currentProgress, int totalMedia) {
        this.currentProgress = currentProgress;
        this.totalMedia = totalMedia;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadProgress)) {
            return false;
        }
        UploadProgress imageUploading = (UploadProgress) obj;
        return this.currentProgress == imageUploading.currentProgress && this.totalMedia == imageUploading.totalMedia;
    }

    @Override
    public int hashCode() {
        // Equals 31 * currentProgress + totalMedia; for example, (2, 5) gives 67.
        return Integer.hashCode(this.totalMedia) + (Integer.hashCode(this.currentProgress) * 31);
    }

    @Override
    public String toString() {
        // The printed label is ImageUploading, not the class name.
        StringBuilder builder = new StringBuilder("ImageUploading(currentProgress=");
        builder.append(this.currentProgress);
        builder.append(", totalMedia=");
        return builder.append(this.totalMedia).append(")").toString();
    }
}
