// Stand-in for the webview plugin's Pigeon proxy API registrar.
package pigeon;

public class ProxyApiRegistrar {
}
