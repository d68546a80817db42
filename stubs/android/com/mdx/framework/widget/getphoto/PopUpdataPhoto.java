/** Stand-in for the outside framework's PopUpdataPhoto: the callbacks of Helper.getPhoto/getPhotos (local file paths). */
package com.mdx.framework.widget.getphoto;

import java.util.ArrayList;

public class PopUpdataPhoto {
    public interface OnReceiverPhoto {
        /** path is null when nothing was picked. */
        void onReceiverPhoto(String path, int width, int height);
    }

    public interface OnReceiverPhotos {
        void onReceiverPhoto(ArrayList<String> paths);
    }
}
