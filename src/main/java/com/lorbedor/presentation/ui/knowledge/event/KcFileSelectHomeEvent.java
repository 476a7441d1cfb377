package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;
import java.util.ArrayList;

/**
 * Posted from the home entry when local files are picked for upload into uploadLocation.
 */
public class KcFileSelectHomeEvent {
    public ArrayList<String> fileList;
    public Node uploadLocation;
}
