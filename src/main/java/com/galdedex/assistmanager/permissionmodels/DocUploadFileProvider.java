/*
 * Adds nothing to FileProvider; all content URI handling is inherited.
 */
package com.galdedex.assistmanager.permissionmodels;

import androidx.core.content.FileProvider;

public class DocUploadFileProvider extends FileProvider {
}
