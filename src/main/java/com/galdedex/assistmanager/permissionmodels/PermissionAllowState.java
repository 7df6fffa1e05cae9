package com.galdedex.assistmanager.permissionmodels;

//Based on our Conditions we will set the Appropriate AllowState to all the permissions.
public enum PermissionAllowState {

    ALLOW, //If a Permission is in ALLOWED state means its Granted either previously or from the current task.
    DENY, //If a Permission is initially Denied.
    DENY_RATIONALE, //If a Permission was denied and if we want to show a Rationale ask for it again.
    /**
     * Declaration order fixes ordinal values, so reordering changes anything that stores or
     * compares ordinals.
     */
    ALWAYS_DENY; //If a Permission was Denied '2 times' or 'ALWAYS', in that case OS wont show any Dialog for Grant and their will no callbacks.
}
