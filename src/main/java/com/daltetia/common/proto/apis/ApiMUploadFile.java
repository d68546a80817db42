/*
 * Builds the "MUploadFile" request, which passes an MFileList to UpdateOne in place of string
 * parameters. get stores the method name, context and parent, creates the UpdateOne with an empty
 * parameter array plus the files, and returns what initUpdateOne gives back. load then sends that
 * single request through ApiManager.Load.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.daltetia.common.proto.MFileList;
import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/** Request wrapper for the "MUploadFile" call. */
public class ApiMUploadFile extends ApiUpdate {
    public UpdateOne get(Context context, Object parent, String sonMethod, MFileList files) {
        setMethod(sonMethod);
        setContext(context);
        setParent(parent);
        // The files object is handed over as it is. Since MFileList keeps a mutable list, changes
        // made to it after this call are not isolated by this method.
        UpdateOne onlyone = new UpdateOne("MUploadFile", new String[][] {}, files);
        return initUpdateOne(onlyone);
    }

    public UpdateOne load(Context context, Object parent, String sonMethod, MFileList files) {
        UpdateOne onlyone = get(context, parent, sonMethod, files);
        // Runs after get, so getContext() and getParent() return the values get stored.
        ApiManager.Load(getContext(), getParent(), new UpdateOne[] { onlyone });
        return onlyone;
    }

    /**
     * Prepares the upload with null method name, context and parent, and returns this.
     */
    public ApiMUploadFile set(MFileList files) {
        get(null, null, null, files);
        return this;
    }
}
