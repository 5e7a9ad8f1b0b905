/*
 * Fetches license info from the main service, stores it as the entity and passes it to ViewUtils
 * to refresh the licence and product version display. The widget is never used.
 */
package com.cytalia.gui.client.models;

import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.Composite;
import com.cytalia.gui.client.ViewUtils;
import com.cytalia.gui.shared.to.LicInfoTO;

@SuppressWarnings("unused")
public class LicModel extends AbstractModel<LicInfoTO, Composite> {


    public void updateView() {
        getMainService().getLicInfo(new AsyncCallback<LicInfoTO>() {
            public void onSuccess(final LicInfoTO licInfo) {
                setEntity(licInfo);
                // update licence and product version display
                ViewUtils.updateLicenceAndProductVersion(getEntity());
            }

            public void onFailure(final Throwable throwable) {
                showFailure(throwable);
            }
        });

    }
}
