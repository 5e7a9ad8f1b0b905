/*
 * Admin RPC interface served under the relative path "admin": saving a TnsItemTO, removing one,
 * and testing whether a connect string can connect.
 */
package com.cytalia.gui.client;

import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;
import com.cytalia.gui.shared.to.ResponseTO;
import com.cytalia.gui.shared.to.TnsItemTO;

@RemoteServiceRelativePath("admin")
public interface MainAdminService extends RemoteService {
    public ResponseTO<Boolean> updateTnsItem(TnsItemTO item);

    public boolean connectToOracle(String connectString);

    public ResponseTO<Void> removeTnsItem(TnsItemTO item);
}
