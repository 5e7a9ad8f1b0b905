/*
 * Main RPC interface served under the relative path "main". It covers login and logout, loading
 * one item by code and domain or a filtered list, the tag and domain lists, connect-template
 * strings, the current user and licence info.
 */
package com.cytalia.gui.client;

import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;
import com.cytalia.gui.shared.to.ConnectTemplInfoTO;
import com.cytalia.gui.shared.to.LicInfoTO;
import com.cytalia.gui.shared.to.TnsDomainTO;
import com.cytalia.gui.shared.to.TnsFilterTO;
import com.cytalia.gui.shared.to.TnsItemListResultTO;
import com.cytalia.gui.shared.to.TnsItemTO;
import com.cytalia.gui.shared.to.TnsTagTO;
import com.cytalia.gui.shared.to.UserTO;

import java.util.List;

/**
 * Remote operations of the main service used by the GWT client.
 */
@RemoteServiceRelativePath("main")
public interface MainService extends RemoteService {
    public UserTO authenticate(String username, String password);

    public void logout();

    /**
     * Items are addressed by code and domain together, not by code alone.
     */
    public TnsItemTO getTnsItem(String code, String domain);

    public TnsItemListResultTO getTnsItems(TnsFilterTO filter);

    public List<TnsTagTO> getTnsTagList();

    public List<TnsDomainTO> getTnsDomainList();
    
    public String getConnectTemplateString(ConnectTemplInfoTO info);

    public UserTO getUser();
    
    public LicInfoTO getLicInfo();
}
