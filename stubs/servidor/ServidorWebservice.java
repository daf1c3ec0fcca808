/*
 * Stand-in do webservice do app (o real nao esta disponivel), so com o JDK: guarda em memoria as keywords e as categorias
 * ligadas de cada aparelho e serve um catalogo de paises e categorias. A mao: java -cp target/classes servidor.ServidorWebservice
 */
package servidor;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.*;
import java.util.stream.Collectors;

public class ServidorWebservice {

	// A porta de Webservice.URL_BASE
	public static final int PORTA = 8086;

	// pais, sigla_pais, categoria, sigla_categoria; na ordem das categorias
	private static final String[][] CATALOGO = {{"Brasil", "BR", "Esportes", "ESP"}, {"Portugal", "PT", "Esportes", "ESP"},
			{"Brasil", "BR", "Tecnologia", "TEC"}, {"Portugal", "PT", "Tecnologia", "TEC"}};

	// "keywords" ou "ligadas" (como "BR/ESP") + gcmId
	private static final Map<String, List<String>> DADOS = new HashMap<>();

	public static HttpServer servidor;

	public static void main(String[] args) throws IOException {
		servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", PORTA), 0);
		servidor.createContext("/", troca -> {
			Map<String, String> p = new HashMap<>();
			for (String par : Objects.toString(troca.getRequestURI().getRawQuery(), "").split("&")) {
				p.put(par.split("=")[0], URLDecoder.decode(par.replaceFirst("^[^=]*=?", ""), "UTF-8"));
			}
			byte[] resposta = responder(troca.getRequestURI().getPath(), p).getBytes("UTF-8");
			troca.sendResponseHeaders(200, resposta.length);
			troca.getResponseBody().write(resposta);
			troca.close();
		});
		servidor.start();
	}

	private static String responder(String servico, Map<String, String> p) {
		if (p.getOrDefault("gcmId", "").isEmpty()) return "{\"sucesso\":false}";
		List<String> keywords = DADOS.computeIfAbsent("keywords" + p.get("gcmId"), k -> new ArrayList<>());
		List<String> ligadas = DADOS.computeIfAbsent("ligadas" + p.get("gcmId"), k -> new ArrayList<>());
		String chave = p.get("sigla_pais") + "/" + p.get("sigla_categoria");

		if (servico.equals("/keyword")) {
			if ("d".equals(p.get("acao"))) keywords.remove(p.get("keyword"));
			if ("i".equals(p.get("acao")) && !keywords.contains(p.get("keyword"))) keywords.add(p.get("keyword"));
			return keywords.stream().map(k -> '"' + k.replace("\\", "\\\\").replace("\"", "\\\"") + '"').collect(Collectors.joining(",", "[", "]"));
		} else if (servico.equals("/paiscateg")) {
			// [pais, sigla_pais, categoria, sigla_categoria, ativado]
			return Arrays.stream(CATALOGO).sorted(Comparator.comparing(item -> "true".equals(p.get("ordenado")) ? item[0] : ""))
					.filter(item -> ligadas.contains(item[1] + "/" + item[3]) || "false".equals(p.get("ativados")))
					.map(item -> String.format("[\"%s\",\"%s\",\"%s\",\"%s\",%b]", item[0], item[1], item[2], item[3], ligadas.contains(item[1] + "/" + item[3])))
					.collect(Collectors.joining(",", "[", "]"));
		} else if (servico.equals("/notificacao") && Arrays.stream(CATALOGO).anyMatch(item -> chave.equals(item[1] + "/" + item[3]))) {
			ligadas.remove(chave);
			if ("true".equals(p.get("ativado"))) ligadas.add(chave);
			return "{\"sucesso\":true}";
		}
		return "{\"sucesso\":false}";
	}
}
