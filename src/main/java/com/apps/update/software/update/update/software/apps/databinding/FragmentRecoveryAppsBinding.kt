package com.apps.update.software.update.update.software.apps.databinding

/**
 * The Recovery apps page shows the same views as the Download apps page.
 */
typealias FragmentRecoveryAppsBinding = FragmentInstalledAppsBinding
