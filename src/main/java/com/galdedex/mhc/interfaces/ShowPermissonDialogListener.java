/*
 * Asks the implementer to show a permission dialog for the given permission models.
 */
package com.galdedex.mhc.interfaces;

import com.galdedex.mhc.mhcmodels.MhcPermissionModel;

import java.util.ArrayList;

public interface ShowPermissonDialogListener {
    void showPermissionDialog(ArrayList<MhcPermissionModel> permsissionModelArrayList);
}
