package com.lorbedor.presentation.ui.camera2.event;

public class EventSetWaterMarker {
}
