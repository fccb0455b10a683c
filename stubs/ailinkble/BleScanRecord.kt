package blescan

/**
 * Stand-in (P02) for the AiLink SDK's scan record (not served): what ELinkBleServer's scan listener is
 * told of (app.tasks2.DispatchTask kind 4); none of its members is read.
 */
class BleScanRecord
