package com.brabevel;

/**
 * The server's host:port, read by init2 from the manifest setting brabevel_server_host.
 */
public class ServerHosts {
    public static String host = "";
}
