package ui.data.xgd.db.node.layer;

/** A custom layer definition of graphics data. */
public class XgdLayerDef
{
}
