/*
 * Adds nothing to FileProvider; all of its behaviour is inherited unchanged.
 */
package com.galdedex.assistmanager.frauddetectionutils;

import androidx.core.content.FileProvider;

public class FDCustomFileProvider extends FileProvider {
}
