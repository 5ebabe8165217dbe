/*
 * Repository that pages PrpdCode rows matching three SQL LIKE patterns combined with AND.
 */
package ralbero.basic.repository;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.basic.model.PrpdCode;

public interface PrpdCodeRepos extends JpaRepository<PrpdCode, String> {

    /**
     * Arguments are used as raw LIKE patterns, so callers add their own wildcards; passing "%" for
     * a field matches any non-null value in it.
     */
    Page<PrpdCode> findByCodeTypeLikeAndCodeCodeLikeAndCodeCNameLike(String codeType, String codeCode, String codeCName, Pageable pageable);
}
