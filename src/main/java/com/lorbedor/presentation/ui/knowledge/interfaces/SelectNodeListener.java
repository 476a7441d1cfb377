package com.lorbedor.presentation.ui.knowledge.interfaces;

import com.lorbedor.data.model.net.knowledge.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * What a file list fragment reads from the picker activity that hosts it: the nodes picked so far,
 * how many may be picked and which file extensions are allowed.
 */
public interface SelectNodeListener {
    int getLimit();

    ArrayList<String> getExtensionList();

    List<Node> getSelectedNodes();
}
