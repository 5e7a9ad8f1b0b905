/*
 * Callback form of MainService, which GWT pairs with it by name. Each call takes the same
 * arguments plus an AsyncCallback typed with the synchronous return type, so void becomes Void and
 * List results keep their element type. Calls return at once and results arrive later in the
 * callback, so callers must continue their work there.
 */
package com.cytalia.gui.client;

import com.google.gwt.user.client.rpc.AsyncCallback;
import com.cytalia.gui.shared.to.ConnectTemplInfoTO;
import com.cytalia.gui.shared.to.LicInfoTO;
import com.cytalia.gui.shared.to.TnsDomainTO;
import com.cytalia.gui.shared.to.TnsFilterTO;
import com.cytalia.gui.shared.to.TnsItemListResultTO;
import com.cytalia.gui.shared.to.TnsItemTO;
import com.cytalia.gui.shared.to.TnsTagTO;
import com.cytalia.gui.shared.to.UserTO;

import java.util.List;

public interface MainServiceAsync {
    void getConnectTemplateString(ConnectTemplInfoTO info, AsyncCallback<String> c);

    void authenticate(String username, String password, AsyncCallback<UserTO> asyncCallback);
    
    void logout(AsyncCallback<Void> asyncCallback);

    void getTnsItem(String code, String domain, AsyncCallback<TnsItemTO> asyncCallback);

    void getTnsItems(TnsFilterTO filter, AsyncCallback<TnsItemListResultTO> asyncCallback);

    void getTnsTagList(AsyncCallback<List<TnsTagTO>> asyncCallback);

    void getTnsDomainList(AsyncCallback<List<TnsDomainTO>> asyncCallback);
    
    void getUser(AsyncCallback<UserTO> asyncCallback);

    void getLicInfo(AsyncCallback<LicInfoTO> asyncCallback);
}
