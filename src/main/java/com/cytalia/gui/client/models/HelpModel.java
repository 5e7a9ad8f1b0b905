/*
 * Empty class with no state or behavior; it does not extend AbstractModel.
 */
package com.cytalia.gui.client.models;

public class HelpModel {

}
