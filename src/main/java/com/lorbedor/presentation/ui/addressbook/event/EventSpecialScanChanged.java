package com.lorbedor.presentation.ui.addressbook.event;

/**
 * The special scan settings changed; the scanner re-reads them.
 */
public class EventSpecialScanChanged {
}
