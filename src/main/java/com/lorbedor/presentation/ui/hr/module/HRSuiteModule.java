package com.lorbedor.presentation.ui.hr.module;

@dagger.Module
public class HRSuiteModule {
}
