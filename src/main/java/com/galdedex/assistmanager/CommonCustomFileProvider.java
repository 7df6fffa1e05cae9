/*
 * An empty FileProvider subclass; all of its behavior comes from androidx FileProvider.
 */
package com.galdedex.assistmanager;

import androidx.core.content.FileProvider;

public class CommonCustomFileProvider extends FileProvider {
}
