// Stand-in for Minecraft 1.20.1's client Options: key mappings and the camera type.
package net.minecraft.client;

public class Options {
    /** keyMappings, to which RegisterKeyMappingsEvent adds */
    public KeyMapping[] f_92059_ = new KeyMapping[0];
    private CameraType cameraType = CameraType.FIRST_PERSON;

    /** getCameraType */
    public CameraType m_92176_() { return cameraType; }

    /** setCameraType */
    public void m_92157_(CameraType type) { this.cameraType = type; }
}
