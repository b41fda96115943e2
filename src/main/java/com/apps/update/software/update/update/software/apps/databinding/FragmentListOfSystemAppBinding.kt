package com.apps.update.software.update.update.software.apps.databinding

/**
 * The System apps page shows the same views as the Download apps page.
 */
typealias FragmentListOfSystemAppBinding = FragmentInstalledAppsBinding
