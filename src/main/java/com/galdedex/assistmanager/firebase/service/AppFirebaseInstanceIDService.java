/*
 * Empty class with no members and no behaviour.
 */
package com.galdedex.assistmanager.firebase.service;

public class AppFirebaseInstanceIDService {
}
