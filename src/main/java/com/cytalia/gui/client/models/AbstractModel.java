/*
 * Base for client-side models that pair one entity of type T, or a list of them, with a view
 * widget of type W, and give subclasses the async RPC services and localized messages. Subclasses
 * read the entity, validate it or send it through getMainService or getMainAdminService, and push
 * results or field status back into the widget. Their callbacks send errors to showFailure. The
 * widget must be set before any method that calls getWidget.
 */
package com.cytalia.gui.client.models;

import com.google.gwt.core.client.GWT;
import com.cytalia.gui.client.AppMessages;
import com.cytalia.gui.client.MainAdminService;
import com.cytalia.gui.client.MainAdminServiceAsync;
import com.cytalia.gui.client.MainService;
import com.cytalia.gui.client.MainServiceAsync;
import com.cytalia.gui.shared.WebUtils;

import java.util.List;

@SuppressWarnings("unused")
public abstract class AbstractModel<T, W> {

    //state
    T entity;
    W widget;
    List<T> entityList;
    //services
    private final MainServiceAsync mainService = GWT.create(MainService.class);
    private final MainAdminServiceAsync mainAdminService = GWT.create(MainAdminService.class);
    private final AppMessages messages = GWT.create(AppMessages.class);

    public T getEntity() {
        return entity;
    }

    public void setEntity(final T entity) {
        this.entity = entity;
    }

    public List<T> getEntityList() {
        return entityList;
    }

    public void setEntityList(final List<T> entityList) {
        this.entityList = entityList;
    }

    protected MainServiceAsync getMainService() {
        return mainService;
    }

    protected MainAdminServiceAsync getMainAdminService() {
        return mainAdminService;
    }

    public void setWidget(W widget) {
        this.widget = widget;
    }

    public W getWidget() {
        return widget;
    }

    public AppMessages getMessages() {
        return messages;
    }

    /**
     * Shows one localized generic alert; its text does not depend on the throwable.
     */
    public void showFailure(final Throwable throwable) {
        WebUtils.alert(messages.unexpectedErrorOccured());
    }
}
