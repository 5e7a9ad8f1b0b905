/*
 * Callback form of MainAdminService: each method takes the same arguments plus a callback that
 * receives the result, with boolean boxed to Boolean.
 */
package com.cytalia.gui.client;

import com.google.gwt.user.client.rpc.AsyncCallback;
import com.cytalia.gui.shared.to.ResponseTO;
import com.cytalia.gui.shared.to.TnsItemTO;

public interface MainAdminServiceAsync {
    void updateTnsItem(TnsItemTO item, AsyncCallback<ResponseTO<Boolean>> callback);

    void removeTnsItem(TnsItemTO item, AsyncCallback<ResponseTO<Void>> callback);

    void connectToOracle(String value, AsyncCallback<Boolean> callback);
}
